/*
 * Declares no fields, so parsing JSON into it reads no values.
 */
package com.global.guacamole.data.services

class OblenoConfigDTO
