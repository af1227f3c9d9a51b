// Stand-in for Firebase (firebase-config and the ktx libraries are not served, and analytics needs a configured
// Firebase project): the entry point that the services below hang on (Firebase.analytics, Firebase.remoteConfig).
package com.google.firebase.ktx

object Firebase
