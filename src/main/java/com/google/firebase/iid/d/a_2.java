package com.google.firebase.iid.d;

import androidx.annotation.i0;

/**
 * Interface with two string getters; the first may return null, per its nullability annotation.
 */
@com.google.android.gms.common.annotation.a_2
public interface a_2 {
    @i0
    @com.google.android.gms.common.annotation.a_2
    String a();

    @com.google.android.gms.common.annotation.a_2
    String l();
}
