/*
 * Holds four immutable strings: name, image URL, category and description.
 */
package com.easy.online.shopping.fr.data

data class Movie(val name: String, val imageUrl: String, val category: String, val desc: String)
