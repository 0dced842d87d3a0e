/*
 * Contract for a handler that receives a back press and returns a Boolean.
 */
package com.easy.online.shopping.fr.utils

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
