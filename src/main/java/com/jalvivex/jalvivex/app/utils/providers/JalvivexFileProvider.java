package com.jalvivex.jalvivex.app.utils.providers;

import W0.f_2;

/**
 * Declares no members, so all behaviour comes from f_2.
 */
public class JalvivexFileProvider extends f_2 {
}
