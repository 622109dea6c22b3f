package io.legado.app.ui.replace

import androidx.appcompat.app.AppCompatActivity

/**
 * The replace-rule screen. It opens with its title from the manifest and has no content yet.
 */
class ReplaceRuleActivity : AppCompatActivity()
