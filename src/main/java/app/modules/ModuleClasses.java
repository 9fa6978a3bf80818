package app.modules;

import b3.j_2;

import kotlin.internal.shim.l_2;

import l4.c_2;

import app.util.check.h_2;

/**
 * Each class gets its own name, built from the class and two values read from the same definition
 * that was just extended.
 */
public abstract class ModuleClasses {
    // Appends the classes to the definition held by the pair's second part and maps each class in the first part.
    public static final j_2 addClasses(j_2 pair, r3.a_2[] classes) {
        h_2.e(pair, "<this>");
        h_2.e(classes, "classes");
        j4.a_2 config = ((c_2) pair.d()).c();
        config.f(l_2.w(config.e(), classes));
        for (r3.a_2 objectPredicate : classes) {
            String name = j4.b_2.a(objectPredicate, ((c_2) pair.d()).c().c(), ((c_2) pair.d()).c().d());
            ((n4.a_2) pair.c()).h(name, (c_2) pair.d(), true);
        }
        return pair;
    }
}
