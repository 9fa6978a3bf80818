/*
 * Gives Kotlin's Random API the calling thread's ThreadLocalRandom, fetched fresh on every getImpl
 * call.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
   @Override
   public Random getImpl() {
      return ThreadLocalRandom.current();
   }
}
