package com.cyberia.tourGuide.model;

/**
 * The answer InformationInputActivity parses; its listeners take it as a SubmitResult.
 */
public class ResultModel extends SubmitResult {
}
