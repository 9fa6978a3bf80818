/*
 * Declares a javax.inject scope annotation, kept at runtime, for marking scoped bindings.
 */
package vi.com.locker.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope {
}
