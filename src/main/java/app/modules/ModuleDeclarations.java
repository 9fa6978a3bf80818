package app.modules;

import app.util.consumer.l_2;

import app.util.check.h_2;

public abstract class ModuleDeclarations {
    public static final n4.a_2 create(boolean flag, l_2 moduleDeclaration) {
        h_2.e(moduleDeclaration, "moduleDeclaration");
        n4.a_2 module = new n4.a_2(flag);
        // The declaration is applied to the module before it is returned, so the caller receives
        // it already configured.
        moduleDeclaration.f(module);
        return module;
    }

    // Bit 0 of the mask set: the flag falls back to false.
    public static n4.a_2 create$default(boolean flag, l_2 moduleDeclaration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            flag = false;
        }
        return create(flag, moduleDeclaration);
    }
}
