package com.global.guacamole.data.services

class AdvertResumeConfigDTO
