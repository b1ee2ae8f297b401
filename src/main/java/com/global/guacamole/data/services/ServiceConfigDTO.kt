/*
 * Declares no fields; it is Serializable, like the ServiceDTO that holds it.
 */
package com.global.guacamole.data.services

import java.io.Serializable

class ServiceConfigDTO : Serializable
