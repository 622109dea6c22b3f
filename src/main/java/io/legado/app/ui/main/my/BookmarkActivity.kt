package io.legado.app.ui.main.my

import androidx.appcompat.app.AppCompatActivity

/**
 * The bookmark screen. It opens with its title from the manifest and has no content yet.
 */
class BookmarkActivity : AppCompatActivity()
