package com.raltavex.edu.data.event

/**
 * Carries the loaded section's title to SectionsActivity's toolbar.
 */
class SectionTitleEvent(
    val title: String
)
