/*
 * Looks up the Android Context registered in a Koin scope and returns it. A failed lookup becomes
 * an AppException that asks for androidContext() in the Koin setup, and the outer catch throws
 * whatever arises without wrapping it again.
 */
package app.koin;

import android.content.Context;

import org.koin.core.scope.Scope;
import app.exception.AppException;
import kotlin.jvm.internal.Reflection;

public abstract class AndroidContextKt {
    public static final Context resolveContext(Scope koinScope) {
        try {
            try {
                return (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                throw new AppException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, so throwing its result only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable unchecked, so a checked exception needs no throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
