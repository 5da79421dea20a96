/*
 * Roll-of-honour entry: a name and its year, both stored as strings.
 */
package com.cysanix.wst.domain.entities

interface RollOfHonour {
    val name: String
    val year: String
}
