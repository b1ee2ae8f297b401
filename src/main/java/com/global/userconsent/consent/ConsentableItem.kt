package com.global.userconsent.consent

/** Something the user can give or withhold consent for: a vendor on the consent form, named as the item. */
enum class ConsentableItem {
    GOOGLE,
    GOOGLE_IMA,
    FACEBOOK,
    NIELSEN,
    APPSFLYER
}
