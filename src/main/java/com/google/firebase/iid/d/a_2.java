package com.google.firebase.iid.d;

import androidx.annotation.Nullable;

/**
 * Interface with two string getters; the first may return null, per its nullability annotation.
 */
@com.google.android.gms.common.annotation.a_2
public interface a_2 {
    @Nullable
    @com.google.android.gms.common.annotation.a_2
    String a();

    @com.google.android.gms.common.annotation.a_2
    String l();
}
