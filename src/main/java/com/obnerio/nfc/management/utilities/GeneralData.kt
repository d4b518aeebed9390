/*
 * Pairs an integer id with a lastLoginID string.
 */
package com.obnerio.nfc.management.utilities

class GeneralData(val id: Int, val lastLoginID: String)
