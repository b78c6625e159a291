/*
 * Stand-in for the support library's NestedScrollingParent (com.android.support, not on Maven
 * Central): SmartRefreshLayout 2.0.5's AAR is built against the support library and names it as a
 * supertype; the app (on AndroidX, without Jetifier here) needs only the type to compile.
 */
package android.support.v4.view;

public interface NestedScrollingParent {
}
