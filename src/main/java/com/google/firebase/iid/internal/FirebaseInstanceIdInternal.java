/*
 * Declares two getters, one for an instance id and one for its token, where the token may be null.
 */
package com.google.firebase.iid.internal;

import androidx.annotation.Nullable;

@com.google.android.gms.common.annotation.KeepForSdk
public interface FirebaseInstanceIdInternal {
    @Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    String getToken();

    @com.google.android.gms.common.annotation.KeepForSdk
    String getId();
}
