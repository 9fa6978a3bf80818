#!/usr/bin/env bash
# Starts the locker app under Robolectric, its host here, for a number of seconds:
#   bash run.sh [seconds] [folder for the screen PNGs]
# It starts an MQTT broker on 127.0.0.1:1883 (Debian's mosquitto) unless one listens there, and
# gives the lock board and the card reader each a pseudo-terminal pair (socat): the app opens
# /tmp/locker-board and /tmp/locker-card, and whoever plays a device writes to and reads from
# /tmp/locker-board-device or /tmp/locker-card-device. Each screen the app shows is printed with
# its texts and saved as a PNG.
set -euo pipefail
cd "$(dirname "$0")"
export PATH="$PATH:/usr/sbin"
seconds=${1:-60}
screens=$(realpath -m "${2:-screens}")
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  mosquitto -p 1883 >/dev/null 2>&1 & pids+=($!)
  sleep 1
fi
for dev in board card; do
  socat pty,raw,echo=0,link=/tmp/locker-$dev pty,raw,echo=0,link=/tmp/locker-$dev-device & pids+=($!)
done
sleep 1
mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Drun.seconds="$seconds" -Drun.screens="$screens" \
  -Drun.lockPort=/tmp/locker-board -Drun.cardPort=/tmp/locker-card
