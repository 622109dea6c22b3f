package io.legado.app.ui.main.my

import androidx.appcompat.app.AppCompatActivity

/**
 * The book-source manager. It opens with its title from the manifest and has no content yet.
 */
class SourceManageActivityNew : AppCompatActivity()
