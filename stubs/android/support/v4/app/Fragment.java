// Stand-in for the support library's Fragment (com.android.support, not on the registries here):
// arouter-compiler 1.5.2 looks this type up to sort @Route classes, and fails when it is absent.
// Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
