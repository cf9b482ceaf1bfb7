package app.names

import probe.ClassProbe

/**
 * Canonical names of [ClassProbe], resolved once at class initialization.
 */
object ClassNames {
    /**
     * The cast throws during object initialization if canonicalName returns null.
     */
    val primaryName = ClassProbe::class.java.canonicalName as String

    val secondaryName = ClassProbe::class.java.canonicalName as String
}
