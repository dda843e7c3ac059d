// Stand-in for the annotation library's nullable marker i0.
package androidx.annotation;

public @interface i0 {
}
