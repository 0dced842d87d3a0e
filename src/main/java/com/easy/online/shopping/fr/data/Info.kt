/*
 * Holds five immutable string fields, including the version and last-change values, with no
 * parsing or checks here.
 */
package com.easy.online.shopping.fr.data

data class Info(val category: String,
                val inappurl: String,
                val jsonlastchange: String,
                val currentappversion: String,
                val jsonversion: String
                    )
