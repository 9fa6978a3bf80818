/*
 * Builds Koin modules: create makes a Module with the given createdAtStart flag, runs the
 * declaration function on it, and returns it. createWithDefaults applies a default flag from a
 * mask before calling create.
 */
package app.modules;

import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModuleDeclarations {
    public static final Module create(boolean createdAtStart, Function1<Module, ?> moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(createdAtStart);
        // Definitions must be registered here, before the module is returned.
        moduleDeclaration.invoke(module);
        return module;
    }

    // Bit 0 of the mask set: createdAtStart falls back to false.
    public static Module createWithDefaults(boolean createdAtStart, Function1<Module, ?> moduleDeclaration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            createdAtStart = false;
        }
        return create(createdAtStart, moduleDeclaration);
    }
}
