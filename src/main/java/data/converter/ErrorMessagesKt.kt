package data.converter

import android.content.Context
import util.ErrorMessageHelper

/** The text shown for a failed request with [desc] and [code]; same as ErrorMessageHelper.getMessage. */
fun errorMessage(context: Context, desc: String, code: Int): String = ErrorMessageHelper.getMessage(context, desc, code)
