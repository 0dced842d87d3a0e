/*
 * Holds a list of Info records and a list of BottomMenu entries; both lists are reassignable var
 * fields.
 */
package com.easy.online.shopping.fr.data

data class AppData(var info: List<Info>,
                    var menu: List<BottomMenu>)
