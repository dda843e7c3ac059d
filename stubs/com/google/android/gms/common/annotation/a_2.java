// Stand-in for Play services' API marker annotation a_2.
package com.google.android.gms.common.annotation;

public @interface a_2 {
}
