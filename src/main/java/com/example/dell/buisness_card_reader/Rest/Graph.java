package com.example.dell.buisness_card_reader.Rest;

/**
 * One report row of GetReports; the app reads none of it.
 */
public class Graph {
}
