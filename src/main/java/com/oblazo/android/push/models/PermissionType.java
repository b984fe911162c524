package com.oblazo.android.push.models;

/**
 * The permissions the SDK reports on.
 */
public enum PermissionType {
    push,
    location
}
