/*
 * Hard-gate screen type; it declares no fields or members.
 */
package com.global.guacamole.data.signin

class HardGateScreenDTO
