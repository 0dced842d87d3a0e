/*
 * Pairs a label string and an image string with an Int destination id.
 */
package com.easy.online.shopping.fr.data

data class NavMenuItem(val label: String, val image: String, val destinationId:Int)
