package com.jalvivex.jalvivex.app.utils.providers;

import androidx.core.content.FileProvider;

/**
 * Declares no members, so all behaviour comes from FileProvider.
 */
public class JalvivexFileProvider extends FileProvider {
}
