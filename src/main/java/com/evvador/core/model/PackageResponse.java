/*
 * API reply type for the package list, carrying a PackageDumpResponse payload.
 */
package com.evvador.core.model;

public class PackageResponse extends BaseApiResponse<PackageDumpResponse> {
}
