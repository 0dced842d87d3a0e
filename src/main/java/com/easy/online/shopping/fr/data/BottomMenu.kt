/*
 * Holds one bottom menu entry as four immutable strings plus a Boolean default flag.
 */
package com.easy.online.shopping.fr.data

data class BottomMenu(val category: String,
    val text: String,
    val icon: String,
    val url: String,
    val default: Boolean)
