@file:JvmMultifileClass
@file:JvmName("Rounding")

package app.numeric
