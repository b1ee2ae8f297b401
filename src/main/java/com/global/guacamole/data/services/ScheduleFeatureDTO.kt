/*
 * Schedule feature settings: its URL, besides FeatureDTO's shared fields.
 */
package com.global.guacamole.data.services

class ScheduleFeatureDTO(val url: String = "") : FeatureDTO()
