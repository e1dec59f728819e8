/*
 * Holder pairing an icon number, a title and a type string with optional styled description text
 * that can be replaced later.
 */
package com.quatatec.cleanking.bean.clean

import android.text.SpannableStringBuilder

class PageFileItem(val icon: Int, val title: String, val type: String, var desc: SpannableStringBuilder?)
