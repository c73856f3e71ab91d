// Stand-in for the IDE platform's API.
package com.intellij.openapi.project

interface DumbAware
