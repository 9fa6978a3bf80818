package app.modules;

import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModuleDeclarations {
    public static final Module create(boolean flag, Function1<Module, ?> moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(flag);
        // The declaration is applied to the module before it is returned, so the caller receives
        // it already configured.
        moduleDeclaration.invoke(module);
        return module;
    }

    // Bit 0 of the mask set: the flag falls back to false.
    public static Module create$default(boolean flag, Function1<Module, ?> moduleDeclaration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            flag = false;
        }
        return create(flag, moduleDeclaration);
    }
}
