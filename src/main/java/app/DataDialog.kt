/*
 * Holds an Int icon and a text; equality compares both.
 */
package app

data class DataDialog(val icon: Int, val text: String)
