package com.p.inemu.perms

/**
 * The permission-request activity lives in com.p.inemu.storage (declared once in the manifest);
 * this name lets the perms package's callers use it and its companion (with, check, ...).
 */
typealias Perms = com.p.inemu.storage.Perms
