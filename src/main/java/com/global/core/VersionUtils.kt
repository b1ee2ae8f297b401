/*
 * Declares VersionUtils, a class with no members of its own.
 */
package com.global.core

class VersionUtils
