#!/usr/bin/env bash
# Links the app's resources with those of the libraries (unpacked by the aars module): writes
# R.java for vi.com.locker and, with the same ids, for vi.com.locker_set, vi.com.locker_base and each
# library package, and the resource table (resources.ap_) that Robolectric loads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/aars/target/aars
args=()
packages=vi.com.locker_set:vi.com.locker_base
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  # aapt (v1) reads <item type="id"> only, not the <id> tag of newer archives.
  sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' "$dir"/res/values/values.xml 2>/dev/null || true
  args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages=$packages:$pkg
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$packages"
