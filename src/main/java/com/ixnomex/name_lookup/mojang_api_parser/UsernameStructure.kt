/*
 * Serializable record of a username and an optional change time.
 */
package com.ixnomex.name_lookup.mojang_api_parser

import kotlinx.serialization.Serializable

/**
 * changedToAt is null when decoded input omits it.
 */
@Serializable
data class UsernameStructure(val name: String, val changedToAt: Long? = null)
