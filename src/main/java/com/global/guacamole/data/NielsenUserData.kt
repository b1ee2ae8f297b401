package com.global.guacamole.data

data class NielsenUserData(val uid: String = "")
