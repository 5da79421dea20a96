/*
 * IMAGE is the only campaign content type this enum lists.
 */
package com.cysanix.campaigns.core.data.model;

public enum ContentType {
    IMAGE
}
