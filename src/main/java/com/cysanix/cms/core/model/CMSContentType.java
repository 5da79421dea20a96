/*
 * Four kinds of CMS content: text, image, gallery and video.
 */
package com.cysanix.cms.core.model;

public enum CMSContentType {
    TEXT,
    IMAGE,
    GALLERY,
    VIDEO
}
