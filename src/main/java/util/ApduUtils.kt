package util

import app.util.ApduUtilsKt

// Kotlin call forms of app.util.ApduUtilsKt's card-reader frame checks.

fun String.isSuccessResponse(): Boolean = ApduUtilsKt.isSuccessResponse(this)

fun String.isValidCardResponse(): Boolean = ApduUtilsKt.isValidCardResponse(this)
